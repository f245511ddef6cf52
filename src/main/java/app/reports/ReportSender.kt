package app.reports

import com.google.android.datatransport.Transport

/** Sends the events queued for a [transport] at once, as a blocking forced upload. */
class ReportSender(val transport: Transport<*>)
