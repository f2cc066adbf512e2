package refs

/** The settings content's name for [aerial.guard.FunctionReferenceAdapter]; the same setters by kind. */
class SettingReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, extra: Int, kind: Int,
) : aerial.guard.FunctionReferenceAdapter(arity, receiver, owner, name, signature, flags, extra, kind)
