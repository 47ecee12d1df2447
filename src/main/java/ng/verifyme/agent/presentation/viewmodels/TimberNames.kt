package ng.verifyme.agent.presentation.viewmodels

import timber.log.Timber

/*
 * Timber's members under the names the journey and tracking view models call them.
 */

/** Timber.tag */
internal fun Timber.Forest.g(tag: String): Timber.Tree = tag(tag)

/** Timber.Tree.d */
internal fun Timber.Tree.a(message: String) = d(message)
