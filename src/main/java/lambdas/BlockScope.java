package lambdas;

/** What LambdaBlock kind 1 is called with: the block reads nothing of it. */
public final class BlockScope {
}
