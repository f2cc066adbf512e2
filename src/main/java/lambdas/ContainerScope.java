package lambdas;

/** The container LambdaBlock kind 2 hands its body with the bounds: the block reads nothing of it. */
public final class ContainerScope {
}
