package core;

/** kotlin.NoWhenBranchMatchedException: thrown where a when over an enum meets an ordinal it does not know. */
public class UnreachableError extends kotlin.NoWhenBranchMatchedException {
    public UnreachableError() {
        super();
    }
}
