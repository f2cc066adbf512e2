package lambdas

/** `composableLambdaInstance(key, tracked, block)`: a composable lambda kept outside any composition (see [lambdas.AppComposableLambda]). */
class ComposableLambda(key: Int, tracked: Boolean, block: Any) : lambdas.AppComposableLambda(key, tracked, block)
