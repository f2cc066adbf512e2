package support

/** What receives the app's log lines, as the Java code types it; [diagnostics.AppLog] is the one sink. */
interface LogSink
