package ng.verifyme.agent.presentation.viewmodels

import app.resource.Resource

/*
 * Resource's factory (its companion) under the name AddressViewModel reaches it by.
 */

internal val Resource.empty.ResourceFactory2 get() = this
