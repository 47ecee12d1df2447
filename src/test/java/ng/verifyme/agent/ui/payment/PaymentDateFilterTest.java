package ng.verifyme.agent.ui.payment;

import static org.junit.Assert.assertEquals;

import agent.helpers.DateUtils;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import ng.verifyme.agent.extensions.DatePaymentHistoryFilter;
import org.junit.Test;

/** The start date each payment date filter asks the server for ("" for none). */
public class PaymentDateFilterTest {

    private static String startOf(DatePaymentHistoryFilter filter) {
        return DateUtilsExtensionsKt.startDateFor(DateUtils.Companion, filter.getLabel());
    }

    @Test
    public void eachDateFilterStartsOnItsOwnDay() {
        LocalDate today = LocalDate.now();
        assertEquals(today.toString(), startOf(DatePaymentHistoryFilter.TODAY));
        assertEquals(today.minusDays(1).toString(), startOf(DatePaymentHistoryFilter.YESTERDAY));
        // The week starts on its Sunday; the month reaches back thirty days.
        assertEquals(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).toString(), startOf(DatePaymentHistoryFilter.WEEK));
        assertEquals(today.minusDays(30).toString(), startOf(DatePaymentHistoryFilter.MONTH));
        assertEquals("", startOf(DatePaymentHistoryFilter.ALL));
        assertEquals("", startOf(DatePaymentHistoryFilter.CUSTOM));
    }
}
