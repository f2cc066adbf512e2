package lambdas

/** `composableLambdaInstance(key, tracked, block)`: a composable lambda kept outside any composition (see [I.e_2]). */
class ComposableLambda(key: Int, tracked: Boolean, block: Any) : I.e_2(key, tracked, block)
