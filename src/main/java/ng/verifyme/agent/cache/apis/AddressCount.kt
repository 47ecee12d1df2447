package ng.verifyme.agent.cache.apis

/**
 * The queued-upload count as the property MainActivity reads and writes, on SharedPrefManager's
 * getAddressCount/setAddressCount.
 */
var SharedPrefManager.addressCount: Int
    get() = getAddressCount()
    set(value) = setAddressCount(value)
