package T2;

/** kotlin.NoWhenBranchMatchedException: thrown where a when over an enum meets an ordinal it does not know. */
public class d_2 extends kotlin.NoWhenBranchMatchedException {
    public d_2() {
        super();
    }
}
