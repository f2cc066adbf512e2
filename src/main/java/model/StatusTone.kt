package model

/** The tone of a status row: normal, active, or needing attention. */
enum class StatusTone { Normal, Active, Warning }
