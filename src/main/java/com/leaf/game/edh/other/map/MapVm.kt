/*
 * Drives an AMap map screen: it binds to a weakly held MapView, restores the last saved
 * coordinates, and, only when map permission is granted, sets up a location client, map style and
 * listeners. Location fixes flow through onLocationChanged into the shared appViewModel
 * coordinates, shared preferences and the camera, while refreshPins draws the user's marker and
 * rebuilds a cluster overlay from pointList. Marker clicks either zoom into a multi-item cluster
 * or open the detail screen for a single point. mapView must be set before initMap, and
 * refreshCluster and release do nothing until initMap has passed its permission check.
 */
package com.leaf.game.edh.other.map

import android.content.Context
import android.location.Location
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.apis.cluster.Cluster
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.xColorValue
import com.leaf.mxbaselib.ext.dp2px
import com.leaf.mxbaselib.ext.dp2pxOrigin
import com.leaf.game.edh.R
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.other.SamplingPointBean
import com.leaf.game.edh.data.other.hasPos
import com.leaf.game.edh.data.other.jumpToDetailScreen
import com.leaf.lib.map.cluster.ClusterItem
import com.leaf.lib.map.cluster.ClusterOverlay
import com.leaf.mxbaselib.util.SharePrefUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implements the location, camera, marker and POI listener interfaces so that it can register
 * itself as the callback for each of them.
 */
class MapVm : BaseVm(), LocationSource, AMap.OnCameraChangeListener, AMapLocationListener,
	AMap.OnMyLocationChangeListener, PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener {
	
	val TAG: String
		get() = "MapVm"
	
	/**
	 * Assigned only in initMap from the MapView, so refreshMyCircle and onLocationChanged must not
	 * run before initMap has bound the view.
	 */
	lateinit var aMap: AMap
	var client: AMapLocationClient? = null
	/**
	 * Held weakly so this object does not keep the view alive; the caller sets it before initMap,
	 * and release clears it.
	 */
	var mapView: WeakReference<MapView> = WeakReference(null)
	var geocoderSearch: GeocodeSearch? = null
	var currentPoint: LatLonPoint? = null
	/**
	 * Set only after the permission check passes; it gates refreshCluster and release, and release
	 * resets it so initMap must run again.
	 */
	private var isMapInitialized: Boolean = false
	val isTouchable = MutableStateFlow(true)
	val isMapModeNormal = MutableStateFlow(true)
	val isShowMyLocation = MutableStateFlow(true)
	/**
	 * Read once in initMap: false requests a single fix, true requests repeated fixes every 20000
	 * ms.
	 */
	val isEnableMyLocationUpdate = MutableStateFlow(false)
	/**
	 * Zoom level used when the camera centres on one point or on a location fix.
	 */
	private val currentRoom = MutableStateFlow(getInitialZoom())
	val isMyLocationFinished = MutableStateFlow(false)
	val cityCodeCurrent = MutableStateFlow("")
	val mapCameraPointState = MutableStateFlow(MLatLng(0.0, 0.0))
	
	val mContext: Context
		get() = ComposeLibApp.instance as Context
	/**
	 * These delegate to appViewModel's flows, so any write through them is seen app-wide.
	 */
	val latitude get() = appViewModel.latitude
	val longitude get() = appViewModel.longitude
	
	fun initMap(context: Context) {
		if (ComposeLibApp.context.get() == null) {
			return
		}
		mapView.get()?.let {
			aMap = it.map
			it.isEnabled = isTouchable.value
			val mapCenterPos = it.map.cameraPosition.target
		}
		
		// Coordinates are stored as floats under these keys; 0f is the default for none, and only
		// positive values are restored.
		val latitudeSp = SharePrefUtil.getFloat(mContext, "latitudeKey", 0f)
		if (latitudeSp > 0f) {
			latitude.value = latitudeSp.toDouble()
			appViewModel.latitude.value = latitudeSp.toDouble()
		}
		val longitudeSp = SharePrefUtil.getFloat(mContext, "longitudeKey", 0f)
		if (longitudeSp > 0f) {
			longitude.value = longitudeSp.toDouble()
			appViewModel.longitude.value = longitudeSp.toDouble()
		}
		
		// Without permission the saved coordinates are still restored, but no client is created
		// and isMapInitialized stays false.
		if (!appViewModel.isMapPermissionPermitted.value) {
			return
		}
		isMapInitialized = true
		client = AMapLocationClient(context)
		val option = AMapLocationClientOption()
		option.isGpsFirst = true
		option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
		option.isOnceLocation = !isEnableMyLocationUpdate.value
		if (!option.isOnceLocation) {
			option.interval = 20000
		}
		// Moves to the restored position before the first fix arrives; only latitude is checked
		// for being set.
		if (latitude.value > 0) {
			// 先定位到之前存的位置
			aMap.animateCamera(
				CameraUpdateFactory.newLatLng(
					LatLng(
						latitude.value,
						longitude.value
					)
				)
			)
		}
		client?.setLocationOption(option)
		client?.setLocationListener(this)
		client?.disableBackgroundLocation(true)
		aMap.setOnCameraChangeListener(this)
		// With this object as LocationSource, enabling my-location further down makes AMap call
		// activate, which starts the client.
		aMap.setLocationSource(this)
		aMap.isTouchPoiEnable = isTouchable.value
		if (isMapModeNormal.value) {
			aMap.mapType = AMap.MAP_TYPE_NORMAL
		} else {
			aMap.mapType = AMap.MAP_TYPE_SATELLITE
		}
		aMap.setOnMapTouchListener {
			
		}
		aMap.setOnMarkerClickListener(this)
		val myLocationStyle = MyLocationStyle()
		myLocationStyle.showMyLocation(isShowMyLocation.value)
		// The dot rotates but the map is not auto-centred; onLocationChanged moves the camera
		// itself.
		myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
		myLocationStyle.strokeColor("#661ECFEA".xColorValue)
		myLocationStyle.radiusFillColor("#331ECFEA".xColorValue)
		myLocationStyle.strokeWidth(0.5.dp2pxOrigin.toFloat())
		myLocationStyle.interval(5000)
		aMap.myLocationStyle = myLocationStyle
		
		aMap.isMyLocationEnabled = true
		aMap.uiSettings.isZoomGesturesEnabled = isTouchable.value
		aMap.uiSettings.isScrollGesturesEnabled = isTouchable.value
		aMap.uiSettings.isMyLocationButtonEnabled = false //禁用默认的定位button
		aMap.uiSettings.isZoomControlsEnabled = false
		aMap.uiSettings.isTiltGesturesEnabled = false
		aMap.uiSettings.isRotateGesturesEnabled = false
		aMap.setOnMyLocationChangeListener(this)
	}
	
	var markerMine: Marker? = null
	/**
	 * Replaces the previous user marker with a new one at the current shared coordinates, so
	 * repeated calls keep a single marker.
	 */
	private fun refreshMyCircle() {
		if (!isShowMyLocation.value) return
		Log.d(TAG, "refreshMyCircle")
		markerMine?.remove()
		
		val centerP = LatLng(latitude.value, longitude.value)
		val circleOptions =
			CircleOptions().center(centerP).radius(960.0)//正圆
				.fillColor("#160095FC".xColorValue) //圆的填充颜色
				.strokeWidth(0.5.dp2pxOrigin.toFloat()) //圆的描边宽度
				.strokeColor("#880095FC".xColorValue) //描边颜色
		
		val options = MarkerOptions().position(centerP).icon(myLocationBitmap).anchor(0.5f, 0.5f)
		markerMine = aMap.addMarker(options)
	}
	
	/**
	 * Inflated into a bitmap once, on first use, and reused for every user marker.
	 */
	val myLocationBitmap by lazy {
		BitmapDescriptorFactory.fromView(
			LayoutInflater.from(mContext)
				.inflate(R.layout.map_tag_my_location_view, null)
		)
	}
	
	val pinView by lazy {
		LayoutInflater.from(mContext)
			.inflate(R.layout.view_map_pin_host, null)
	}
	
	/** **************搜索Poi***************** */
	
	@Throws(AMapException::class)
	fun searchSurround(latitude: Double, longitude: Double, cityCode: String) {
		// Empty keyword with "|"-separated category types, limited to cityCode; results arrive
		// asynchronously in onPoiSearched.
		val query = PoiSearch.Query(
			"",
			"餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|"
					+ "交通设施服务|公司企业|道路附属设施|地名地址信息|公共设施",
			cityCode
		)
		query.pageSize = 20
		query.pageNum = 0
		val poiSearch = PoiSearch(mContext, query)
		poiSearch.setOnPoiSearchListener(this)
		// Restricts results to 1000 m around the given point; the true flag asks for sorting by
		// distance.
		poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(latitude, longitude), 1000, true)
		poiSearch.searchPOIAsyn()
	}
	
	/**
	 * 激活定位
	 */
	override fun activate(listener: LocationSource.OnLocationChangedListener?) {
		client?.startLocation()
	}
	
	/**
	 * 停止定位
	 */
	override fun deactivate() {
		client?.stopLocation()
	}
	
	val pointList = MutableStateFlow(listOf<SamplingPointBean>())
	var carClusterOverlay: ClusterOverlay? = null
	fun refreshPins() {
		refreshMyCircle()
		refreshCluster()
	}
	
	var isFirstCarIn = true
	/**
	 * Rebuilds the overlay from scratch after destroying the old one, adding only points that have
	 * a position, on a 100 dp clustering grid.
	 */
	fun refreshCluster() {
		if (!isMapInitialized) return
		Log.d(TAG, "refreshCluster:${pointList.value.firstOrNull()}")
		if (pointList.value.isEmpty()) {
			return
		}
		carClusterOverlay?.onDestroy()
		val carPoint = mutableListOf<ClusterItem>()
		val carRangeBounds = LatLngBounds.builder()
		pointList.value.forEach { p ->
			if (p.hasPos()) {
				carPoint += p
				carRangeBounds.include(p.position)
			}
		}
		carClusterOverlay = ClusterOverlay(aMap, carPoint, 100.dp2pxOrigin, mContext, false)
		
		// The camera moves only on the first refresh, e.g. three positioned points fit their
		// bounds with 350 dp padding once, and later refreshes leave the view alone.
		val isCarInAction = isFirstCarIn
		// A single point cannot form a useful bounds box, so it is centred at the stored zoom
		// instead.
		val cbu = if (carPoint.size == 1) {
			CameraUpdateFactory.newLatLngZoom(
				LatLng(carPoint.first().position.latitude, carPoint.first().position.longitude),
				currentRoom.value
			)
		} else {
			CameraUpdateFactory.newLatLngBounds(carRangeBounds.build(), 350.dp2px)
		}
		if (isCarInAction) {
			aMap.animateCamera(cbu)
			isFirstCarIn = false
		}
	}
	
	/**
	 * 地图移动监听
	 */
	override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
		cameraPosition?.let {
			it.target?.let { t ->
				mapCameraPointState.value = MLatLng(t.latitude, t.longitude)
			}
			// Forwarding lets the overlay regroup clusters for the new zoom and position.
			carClusterOverlay?.onCameraChangeFinish(it)
		}
	}
	
	override fun onCameraChange(position: CameraPosition) {
	}
	
	override fun onMyLocationChange(location: Location?) {
	}
	
	/**
	 * 定位成功后回调函数
	 */
	override fun onLocationChanged(location: AMapLocation?) {
		// errorCode 0 marks a successful fix; a zero latitude or longitude is treated as invalid
		// and dropped.
		if (location != null && location.errorCode == 0) {
			if (location.latitude == 0.0 || location.longitude == 0.0) {
				return
			}
			latitude.value = location.latitude
			longitude.value = location.longitude
			appViewModel.latitude.value = location.latitude
			appViewModel.longitude.value = location.longitude
			// Saved as floats, so precision is reduced on the next restore in initMap.
			SharePrefUtil.saveFloat(mContext, "latitudeKey", location.latitude.toFloat())
			SharePrefUtil.saveFloat(
				mContext,
				"longitudeKey",
				location.longitude.toFloat()
			)
			cityCodeCurrent.value = location.cityCode
			// Only a positive longitude marks the first location as finished.
			if (location.longitude > 0.0) {
				isMyLocationFinished.value = true
			}
			// Uses moveCamera rather than animate, so with continuous updates every fix recentres
			// the map at the stored zoom.
			if (isShowMyLocation.value) {
				aMap.moveCamera(
					CameraUpdateFactory.newLatLngZoom(
						LatLng(location.latitude, location.longitude),
						currentRoom.value
					)
				)
			}
		}
	}
	
	/**
	 * 位置搜索监听
	 */
	override fun onPoiItemSearched(poiItem: PoiItem, rcode: Int) {
	}
	
	override fun onPoiSearched(result: PoiResult?, i: Int) {
		result ?: return
		if (result.query != null) {
			val poiItemList = result.pois
			if (poiItemList != null && poiItemList.isNotEmpty()) {
				var city = ""
				val poiBeanList = ArrayList<PoiBean>()
				
				for (x in poiItemList.indices) {
					val pi = poiItemList[x]
					val bean = PoiBean()
					bean.title = pi.title
					bean.detail = pi.snippet
					bean.addCity = pi.cityName
					poiBeanList.add(bean)
					// City is taken from the first POI whose cityName is non-empty.
					if (TextUtils.isEmpty(city)) {
						city = pi.cityName
					}
				}
				// Two fixed entries go in front: index 0 is a pre-selected "don't show location"
				// choice and index 1 is the city, so 20 POIs give 22 entries.
				val zeroPoi = PoiBean()
				zeroPoi.isSelected = true
				zeroPoi.title = "不显示位置"
				val cityPoi = PoiBean()
				cityPoi.title = city
				poiBeanList.add(0, zeroPoi)
				poiBeanList.add(1, cityPoi)
			}
		}
	}
	
	fun release() {
		// The guard makes repeated calls harmless; order is client, map overlays, then view.
		if (!isMapInitialized) return
		isMapInitialized = false
		client?.onDestroy()
		aMap.clear()
		// Exceptions from destroying the view are caught so the reference is still cleared
		// afterwards.
		try {
			mapView.get()?.onDestroy()
		} catch (e: Exception) {
			e.printStackTrace()
		}
		mapView.clear()
	}
	
	override fun onMarkerClick(marker: Marker): Boolean {
		// Markers with no Cluster object are consumed and ignored; returning true on every path
		// stops AMap's default click handling.
		val cluster = marker.`object` as Cluster? ?: return true
		if (cluster.clusterItems.isEmpty()) {
			return true
		}
		// A multi-item cluster zooms to fit its items with 60 dp padding instead of opening
		// anything.
		if (cluster.clusterItems.size > 1) {
			val builder = LatLngBounds.builder()
			cluster.clusterItems.forEach { pb ->
				builder.include(pb.position)
			}
			aMap.animateCamera(
				CameraUpdateFactory.newLatLngBounds(
					builder.build(),
					60.dp2pxOrigin
				)
			)
			return true
		}
		val pb = cluster.clusterItems.first()
		// A single item opens its detail screen only if it is a SamplingPointBean.
		if (pb is SamplingPointBean) {
			pb.jumpToDetailScreen()
		}
		return true
	}
	
	/**
	 * Seeds currentRoom, which nothing in this class changes afterwards, so every zoom-specific
	 * camera move uses this level.
	 */
	private fun getInitialZoom(): Float = 15.04f
	
}
