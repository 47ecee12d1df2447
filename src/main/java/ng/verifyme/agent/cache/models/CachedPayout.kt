package ng.verifyme.agent.cache.models

/*
* You can use this file to signify a payout model specific to the context of
* the data already stored in our cache
*
* In other words, we use this object to represent and play on
* (read from, write to, and/or update) the data living in our cache
* */
data class CachedPayout (
    val id: Int,
    val verificationType: String,
    val totalNoOfVerifications: String,
    val amount: String,
    val paidAt: String,
)
