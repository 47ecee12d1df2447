/*
 * Gives agents three ways to reach support: a phone call, an email draft and a map of the office,
 * plus a back button that navigates up. The phone number is read from Firebase Remote Config and
 * the office location from the host activity's cache. Both calls cast the host to MainActivity, so
 * this fragment must be hosted by that activity. Email and maps both go out as ACTION_VIEW
 * intents; a missing email app is silently ignored, while a missing maps app produces a red
 * snackbar.
 */
package ng.verifyme.agent.ui.more.contact

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.extensions.showSnackbar

@AndroidEntryPoint
class ContactUsFragment : ContactUsFragmentBase(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.contact_us_fragment, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    private fun setUpViews(){
        setClickListeners()
        showBottomNav()
    }

    private fun callSupport(){
        // getString does not return null; the value is passed to MainActivity.startCall unchanged,
        // and the cast throws ClassCastException if another activity hosts this fragment.
        val supportNumber = FirebaseRemoteConfig.getInstance().getString("contact_phone_number")
        (requireActivity() as MainActivity).startCall(supportNumber)
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app handles the mailto URI;
     * the tap is then ignored.
     */
    private fun composeEmail(){
        // ACTION_VIEW on a mailto URI lets the user's mail app open a draft addressed to support,
        // with a quoted subject and an empty quoted body joined into the query.
        val intent = Intent(Intent.ACTION_VIEW)
        val data = Uri.parse("mailto:".plus("agents@acme.example")
            .plus("?subject='").plus("Hello Acme,")
            .plus("'&body='").plus("")
            .plus("'"))
        intent.data = data
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun openMaps() {

        // The configured value is placed as the q parameter of a geo URI at 0,0, so the maps app
        // searches for it rather than centering on fixed coordinates.
        val officeCoordinates = (requireActivity() as MainActivity).remoteConfigCache.getOfficeAddress()
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$officeCoordinates"))
        // Checking for a handler first avoids the ActivityNotFoundException that composeEmail has
        // to catch, and gives the user visible feedback instead.
        if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(mapIntent)
        } else {
            val message = getString(R.string.unable_to_launch_maps_label)
            val color = ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
            showSnackbar(this,message,Snackbar.LENGTH_LONG, color)
        }
    }

    private fun setClickListeners(){
        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener {
            executeNavCommand(NavigationAction.NavigateUp)
        }
        requireView().findViewById<AppCompatTextView>(R.id.callUsTextView).setOnClickListener {
           callSupport()
        }
        requireView().findViewById<AppCompatTextView>(R.id.emailUsTextView).setOnClickListener {
            composeEmail()
        }
        requireView().findViewById<AppCompatTextView>(R.id.iconLocation).setOnClickListener {
            openMaps()
        }
    }

}
