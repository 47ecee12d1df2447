package ng.verifyme.agent.extensions

/**
 * The choices of the list filters. label is what the sheets show and hand back to their caller;
 * code is what the caller matches on or sends to the server.
 */
enum class AddressFilter(val code: String?, val label: String) {
    ALL(null, "All"),
    PROCESSING("processing", "Processing"),
    APPROVED("approved", "Approved"),
    REJECTED("rejected", "Rejected")
}

enum class AssetTypeFilter(val code: String, val label: String) {
    ALL("All", "All"),
    PROPERTY("Property", "Property")
}

enum class AssetsStatusFilter(val code: String, val label: String) {
    ALL("All", "All"),
    LATE_ONLY("Late only", "Late only"),
    NOT_LATE("Not late", "Not late")
}

enum class BusinessFilter(val code: String, val label: String) {
    ALL("All", "All"),
    NORMAL("Normal", "Normal"),
    BUSINESS("Business", "Business")
}

enum class DatePaymentHistoryFilter(val code: String, val label: String) {
    ALL("All Time", "All Time"),
    TODAY("Today", "Today"),
    YESTERDAY("Yesterday", "Yesterday"),
    WEEK("This Week", "This Week"),
    MONTH("This Month", "This Month"),
    CUSTOM("Custom", "Custom")
}

/**
 * code is the payment status the payment history query filters on.
 */
enum class PaymentHistoryFilter(val code: String, val label: String) {
    ALL("unpaid", "All Unpaid"),
    PAID("paid", "Paid to Bank"),
    UNPAID_APPROVED("unpaid_approved", "Unpaid - Approved"),
    UNPAID_PENDING_APPROVAL("unpaid_pending_approval", "Unpaid - Pending Approval")
}
