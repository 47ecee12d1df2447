package ng.verifyme.agent.ui.payment

import agent.helpers.DateUtils

/** The payment history's name for [DateUtils.getPeriodStartDate]. */
fun DateUtils.Companion.startDateFor(period: String): String = getPeriodStartDate(period)
