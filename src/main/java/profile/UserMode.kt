package profile

/** The restricted profile: Kids (limits on) or Elders (a simplified Home, limits optional). */
enum class UserMode { Kids, Elders }
