/*
 * The MapView is created in onViewCreated, and its GoogleMap arrives later in onMapReady. The
 * paged list loads on its own, and every page update redraws the markers from the adapter's
 * current snapshot, so the map and the list show the same loaded addresses. Accepting an address
 * goes through MapViewModel; its result shows a toast and, on success, refreshes the list. The
 * fragment forwards resume, pause, low-memory and destroy to the MapView itself and drops its map
 * references when the view is destroyed.
 */
package ng.verifyme.agent.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.Resource
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.config.RemoteConfigCache
import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.domain.model.MapRequest
import ng.verifyme.agent.presentation.viewmodels.map.MapNearByAddressViewModel
import ng.verifyme.agent.presentation.viewmodels.map.MapViewModel

/**
 * The addresses near the agent's last known location, as markers on a map and as a list; tapping
 * an address in the list accepts it.
 */
class MapFragment : HiltMapFragment(), OnMapReadyCallback {

    /**
     * Both view models are scoped to this fragment, so they outlive a view recreation but not the
     * fragment.
     */
    private val nearByAddressViewModel: MapNearByAddressViewModel by viewModels()
    private val mapViewModel: MapViewModel by viewModels()

    private var mapView: MapView? = null
    private var googleMap: GoogleMap? = null
    /**
     * The adapter belongs to the fragment, not the view, so it keeps its loaded pages across view
     * recreation. A row tap accepts that address by its id.
     */
    private val adapter = NearbyAddressAdapter { mapViewModel.acceptAddress(it.id) }
    /**
     * This is kept in a field so that onDestroyView can remove exactly the instance registered
     * here.
     */
    private val pagesUpdatedListener: () -> Unit = { showMarkers() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView needs its own onCreate with the saved state before getMapAsync. onMapReady
        // may run after the first pages have already arrived, which is why both it and the pages
        // listener call showMarkers.
        mapView = view.findViewById<MapView>(R.id.nearby_map_view).also {
            it.onCreate(savedInstanceState)
            it.getMapAsync(this)
        }
        view.findViewById<RecyclerView>(R.id.nearby_address_list).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // This is added on each view creation and removed in onDestroyView, so only one listener
        // is registered at a time.
        adapter.addOnPagesUpdatedListener(pagesUpdatedListener)
        mapViewModel.acceptResult.observe(viewLifecycleOwner) { value ->
            value.take()?.let(::onAcceptResult)
        }
        loadNearbyAddresses()
    }

    private fun loadNearbyAddresses() {
        // Without a stored device location there is nothing to search around.
        val location = locationCache.getLocation() ?: return
        // Remote Config returns 0.0 for a key that has no value, which would make a zero search
        // radius.
        val radius = FirebaseRemoteConfig.getInstance().getDouble(RemoteConfigCache.KEY_NEARBY_RADIUS)
        val request = MapRequest(limit = PAGE_SIZE, latitude = location.lat, longitude = location.lng, radius = radius)
        // The coroutine is bound to the view's lifecycle, so collection stops with the view.
        // collectLatest cancels the previous submitData when a new PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            nearByAddressViewModel.getNearByAddressByPaging(request).collectLatest { adapter.submitData(it) }
        }
    }

    private fun onAcceptResult(result: Resource<Boolean>) {
        // Null data and false both count as not accepted.
        val accepted = result.data == true
        showShortToast(getString(if (accepted) R.string.map_address_accepted else R.string.map_address_not_accepted))
        // Refreshing reloads the pages, and the pages listener then redraws the markers.
        if (accepted) adapter.refresh()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Without a stored location, the camera stays at the map's default position.
        locationCache.getLocation()?.let {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.lat, it.lng), MAP_ZOOM))
        }
        showMarkers()
    }

    private fun showMarkers() {
        // Page updates can arrive before the map is ready. This returns early then, and onMapReady
        // draws the markers later.
        val map = googleMap ?: return
        // Clearing first keeps repeated page updates from stacking duplicate markers.
        map.clear()
        // The icon is converted once per redraw and shared by every marker.
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_map_marker)?.let(::drawableToBitmap)
        // The snapshot holds only the pages loaded so far, so the markers grow as the list is
        // paged.
        for (address in adapter.snapshot().items) {
            // Coordinates arrive as text. An address whose latitude or longitude does not parse,
            // such as "n/a", gets no marker but stays in the list.
            val lat = address.latitude.toDoubleOrNull() ?: continue
            val lng = address.longitude.toDoubleOrNull() ?: continue
            map.addMarker(MarkerOptions().position(LatLng(lat, lng)).title(address.formattedAddress).icon(icon))
        }
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // The MapView is paused before the fragment and resumed after it, mirroring the order in
        // onResume.
        mapView?.onPause()
        super.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        // The listener is removed first so that showMarkers cannot run against a map being torn
        // down. The references are then nulled because the fragment and its adapter outlive this
        // view.
        adapter.removeOnPagesUpdatedListener(pagesUpdatedListener)
        mapView?.onDestroy()
        mapView = null
        googleMap = null
        super.onDestroyView()
    }

    private class NearbyAddressAdapter(private val onClick: (Address) -> Unit) :
        PagingDataAdapter<Address, NearbyAddressAdapter.Holder>(DIFF) {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(android.R.id.text1)
            val address: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // getItem gives null for a position not yet loaded; the row then keeps whatever it
            // showed before.
            val item = getItem(position) ?: return
            holder.name.text = "${item.firstname} ${item.lastname}"
            holder.address.text = item.formattedAddress
            // The listener is set on every bind, so a recycled row captures its current item.
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }

    companion object {
        /**
         * This is the limit sent with each nearby-address request.
         */
        private const val PAGE_SIZE = 20
        private const val MAP_ZOOM = 13f

        private val DIFF = object : DiffUtil.ItemCallback<Address>() {
            // Rows match by id; contents are compared with equals, so a changed field rebinds the
            // row.
            override fun areItemsTheSame(oldItem: Address, newItem: Address) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Address, newItem: Address) = oldItem == newItem
        }
    }
}
