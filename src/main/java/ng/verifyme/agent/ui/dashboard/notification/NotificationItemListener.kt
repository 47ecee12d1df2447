/*
 * Receives taps on notification cards from NotificationAdapter; NotificationFragment implements
 * it.
 */
package ng.verifyme.agent.ui.dashboard.notification

import ng.verifyme.agent.domain.model.Notification

interface NotificationItemListener {
   fun onNotificationClicked(notification: Notification)
}
