/*
 * Inserts ads into an ExoPlayer stream when the player reports cue-out and cue-in markers.
 * process() copies the setup from the model and checks it, then builds processingAdSpaceList with
 * bumper spaces first and regular spaces after them. It gives each space an event listener bound
 * to its list index, then requests every space that is not yet ready in one batch. On cue-out, the
 * space at readyIndex is shown in adContainer while the content view is hidden; each render
 * prefetches the next ready space, and each close either shows that space or returns to content.
 * showContent ends every break and resets the per-break state, and stopProcessing tears everything
 * down.
 */
package com.dorvero.adsinsertionhelper

import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.enums.AdsRecurrence
import com.dorvero.ng.enums.CacheMode
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.IVmaxAdsInsertionProcessor
import com.dorvero.ng.interfaces.VmaxAdEventListener
import com.dorvero.ng.interfaces.VmaxAdsInsertionListener
import com.dorvero.ng.interfaces.VmaxLowMemoryListener
import com.dorvero.ng.internal.memory.VmaxMemoryMonitor
import com.dorvero.ng.model.VmaxAdsInsertionModel
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxAdspotRequestBuilder
import com.dorvero.ng.utilities.VmaxLogger.Companion.showDebugLog
import com.dorvero.ng.utilities.VmaxLogger.Companion.showErrorLog

class VmaxAdsInsertionProcessor : IVmaxAdsInsertionProcessor, VmaxLowMemoryListener {

	private var contentPlayerView: ViewGroup? = null
	private var adContainer: ViewGroup? = null
	private var exoPlayer: ExoPlayer? = null
	private var bumperAdSpaceList: ArrayList<VmaxAdSpace>? = null
	private var regularAdSpaceList: ArrayList<VmaxAdSpace>? = null
	private var vmaxAdsInsertionListener: VmaxAdsInsertionListener? = null
	/**
	 * -1 means showAd is called without a custom layout.
	 */
	private var customLayoutId = -1
	/**
	 * Seconds; showing a break requires durationMillis >= minBreakDuration * 1000, and 0 turns the
	 * check off.
	 */
	private var minBreakDuration = 0
	/**
	 * Seconds; -1 means no maximum-duration timer is started.
	 */
	private var maxBreakDuration = -1
	/**
	 * Every index field and every listener index points into this list, so its order (bumpers,
	 * then regular) must not change after process().
	 */
	internal val processingAdSpaceList: ArrayList<VmaxAdSpace> = arrayListOf()
	/**
	 * Equals the bumper count, so it is the first regular index; cacheSingleAdSpace cycles only
	 * from here to the end of the list.
	 */
	private var newStartIndex = -1
	private var vmaxLibrary: VmaxLibrary? = null
	private var vmaxMaximumBreakDurationTimer: VmaxMaximumBreakDurationTimer? = null

	/**
	 * Space whose media was last prefetched; cue-out and onAdClose show this one next.
	 */
	internal var readyIndex = -1
	/**
	 * Last space requested by cacheSingleAdSpace, or -1 before the first such request in a break.
	 */
	internal var cacheIndex = -1
	/**
	 * Space rendered in the current break, or -1; showContent resets it only after an ad was
	 * shown.
	 */
	internal var showIndex = -1
	internal var isBreakInProgress = false
	private var scteListener: VmaxSCTE35Listener? = null
	internal var recurrence: AdsRecurrence = AdsRecurrence.REPEAT
	/**
	 * Indexes that reported an error since the last reset; cacheSingleAdSpace passes over them.
	 */
	internal val skipIndexList = arrayListOf<Int>()
	/**
	 * Number of spaces sent in the last batch; adSpaceResponseCount is compared against it to
	 * detect that every response has arrived.
	 */
	internal var spcCallSize = 0
	internal var adSpaceResponseCount = 0
	/**
	 * Set once no ready space is found after readyIndex; in REPEAT mode this switches to
	 * requesting one regular space at a time.
	 */
	internal var isSpcAdIterationCompleted = false
	/**
	 * Set by stopProcessing or by an error whose code is in exoPlayerErrorCodes; while set,
	 * cue-outs are skipped and showContent sends no new batch.
	 */
	internal var isAbortAllBreak = false
	internal var isAllMediaPreparationAttempted = false
	internal var performLookupInSpcAds = true
	enum class ProcessingState { PAUSED, IN_PROGRESS }
	internal var processingState = ProcessingState.IN_PROGRESS
	companion object {
		/**
		 * Passed to setMediaLoadTimeout for every space in each batch.
		 */
		const val VIDEO_AD_PREPARATION_TIMEOUT = 8
	}

	internal val exoPlayerErrorCodes = arrayListOf(3001,3002,3003,3004,4001,4002,4003,4004,4005,5001,5002)

	/**
	 * Needs exoPlayer to be set, so it runs only from process(); cue-out and cue-cont both go to
	 * onCueOutCallback, which ignores repeats while a break is running.
	 */
	private fun attachScteListener() {
		val myExoPlayer = exoPlayer

			vmaxLibrary = VmaxLibrary(myExoPlayer!!)

			scteListener = object : VmaxSCTE35Listener {
				override fun onCueIn() {
					showDebugLog("lib event>> onCueIn")
					onCueInCallback()
				}

				override fun onCueOut(elapsedMillis: Long, durationMillis: Long) {
					showDebugLog("lib event>> onCueOut durationMillis : $durationMillis and elapsedMillis : $elapsedMillis")
					onCueOutCallback(elapsedMillis, durationMillis)
				}

				override fun onCueCont(elapsedMillis: Long, durationMillis: Long, payLoad: Map<String, String>) {
					showDebugLog("lib event>>>>>>>>>onCueCont>>>>>>$elapsedMillis:payLoad:$payLoad")
					// A break that is joined partway through can still start from a continuation
					// marker.
					onCueOutCallback(elapsedMillis, durationMillis)
				}

				override fun willCueOut(elapsedMillis: Long) {
				}

				override fun willCueIn(positionMillis: Long) {
				}

				override fun onDateRange(payLoad: Map<String, String>) {
					showDebugLog("lib event>> onDateRange $payLoad")
				}

				override fun onError(error: VmaxLibrary.VmaxSCTE35Error) {
					showDebugLog("lib event>>>>>>>>>onError>>>$error")
				}
			}

		showDebugLog("VmaxLibrary version: 1.0.18")
		vmaxLibrary!!.addSCTE35Listener(scteListener!!)
	}

	private fun cacheAllAdSpaces() {
		showDebugLog("Starting_SPC_call_for_adspaces")
		val vmaxAdspotRequestBuilder: VmaxAdspotRequestBuilder = VmaxManager.getInstance()!!.createAdspotRequestBuilder()
		spcCallSize = 0
		processingAdSpaceList.forEach { vmaxAdSpace ->
			vmaxAdSpace.setCacheMode(CacheMode.MARKUP_CACHING)
			vmaxAdSpace.setMediaLoadTimeout(VIDEO_AD_PREPARATION_TIMEOUT)
			// Ready spaces are not requested again, and spcCallSize counts only requested ones, so
			// the response count can reach it.
			if(!vmaxAdSpace.isAdReady) {
				spcCallSize++
				vmaxAdspotRequestBuilder.addAdSpace(vmaxAdSpace)
			}
		}
		// Nothing is sent when every space is already ready.
		if(spcCallSize > 0) VmaxManager.getInstance()!!.process(vmaxAdspotRequestBuilder.build()!!)
	}

	/**
	 * Advances cacheIndex round-robin over the regular range, skipping failed indexes. Example: 2
	 * bumpers and 3 regular spaces give size 5 and newStartIndex 2; -1 becomes 2, 3 becomes 4, and
	 * 4 wraps back to 2, and an index in skipIndexList moves on to the next one.
	 */
	internal fun cacheSingleAdSpace() {
		showDebugLog("Caching_new_ad_space: $cacheIndex")
		showDebugLog("skipIndexList: ${skipIndexList}")
		var foundValidCache = false
		var attempts = 0
		//validating cacheIndex
		do {
			if(cacheIndex != -1) {
				if (cacheIndex >= newStartIndex && cacheIndex < processingAdSpaceList.size-1) {
					cacheIndex += 1
				}
				else if (cacheIndex == processingAdSpaceList.size-1) {
					cacheIndex = newStartIndex
				}
			} else {
				cacheIndex = newStartIndex
			}
			if (!skipIndexList.contains(cacheIndex)) {
				foundValidCache = true
				break
			}
			attempts++
		} while (attempts != regularAdSpaceList!!.size)

		if(foundValidCache && (cacheIndex < processingAdSpaceList.size)) {
			// Unlike the batch, this request also asks for media.
			processingAdSpaceList[cacheIndex].setCacheMode(CacheMode.FULL_CACHING)

			val vmaxAdspotRequestBuilder: VmaxAdspotRequestBuilder = VmaxManager.getInstance()!!.createAdspotRequestBuilder()
			val vmaxAdSpace = processingAdSpaceList[cacheIndex]
			val request = vmaxAdspotRequestBuilder
				.addAdSpace(vmaxAdSpace)
				.build()
			VmaxManager.getInstance()!!.process(request!!)
		}
	}

	private fun cancelMaxDurationTimerIfStarted() {
		vmaxMaximumBreakDurationTimer?.cancel()
		if(vmaxMaximumBreakDurationTimer != null) {
			vmaxMaximumBreakDurationTimer = null
			showErrorLog("Max Break Duration Timer: Cancelled")
		}
	}

	/**
	 * index is fixed when the listener is attached and equals the space's position in
	 * processingAdSpaceList.
	 */
	private fun createAdEventListeners(index: Int): VmaxAdEventListener {
		return object : VmaxAdEventListener {
			override fun onAdReady(vmaxAdSpace: VmaxAdSpace?) {
				showErrorLog("Developer callback $index ::  onAdReady() adName:${vmaxAdSpace?.vmaxAd?.vmaxAdInfo?.adName}")
				// Only batch responses are counted; the last one triggers
				// onAllAdSpaceCacheProcessed. Spaces that become ready after the batch is
				// exhausted are picked up by onAdClose through cacheIndex.
				if(!isSpcAdIterationCompleted) {
					adSpaceResponseCount++
					if(adSpaceResponseCount == spcCallSize) onAllAdSpaceCacheProcessed()
				}
			}

			override fun onAdError(vmaxAdSpace: VmaxAdSpace?, vmaxError: VmaxError?) {
				showErrorLog("Developer callback $index ::  onAdError() :: ${vmaxError?.errorDescription} - ${vmaxError?.errorCode}")
				showDebugLog("VmaxAdSpaceState: ${vmaxAdSpace?.state}  ||  adSpaceResponseCount: $adSpaceResponseCount  ||  spcCallSize: $spcCallSize")

				// The failed index stays excluded from cacheSingleAdSpace until showContent clears
				// the list.
				skipIndexList.add(index)
				// Each error overwrites the flag, so a later error with an unlisted code sets it
				// back to false.
				isAbortAllBreak = exoPlayerErrorCodes.contains(vmaxError!!.errorCode)
				if(isBreakInProgress && isAbortAllBreak) {
					if(showIndex != -1 && showIndex < processingAdSpaceList.size) {
						showDebugLog("Closing the Ad: $showIndex")
						processingAdSpaceList[showIndex].closeAd()
					}
					showContent()
				} else if(isSpcAdIterationCompleted && recurrence == AdsRecurrence.REPEAT) {
					if(isBreakInProgress && vmaxAdSpace?.state == VmaxAdSpace.VmaxAdSpaceState.AD_RENDERING_FAILED) showContent()
					else cacheSingleAdSpace()
				}
				else if (showIndex > -1) {
					//If some Ad is already showing on screen (current break has some Ad)
					var hasReadySubAdSpace = false
					var newIndex = readyIndex + 1
					while (newIndex < processingAdSpaceList.size) {
						try {
							val subVmaxAdSpace : VmaxAdSpace = processingAdSpaceList[newIndex]
							if (subVmaxAdSpace.isAdReady) {
								//Caching subsequent ad if ready, or caching 1st ad of next ad break
								hasReadySubAdSpace = true
								readyIndex = newIndex
								showErrorLog("cachingMediaIfNotCached: $readyIndex")
								subVmaxAdSpace.vmaxAd?.cacheMediaIfNotCached()
								if(vmaxAdSpace?.state == VmaxAdSpace.VmaxAdSpaceState.AD_RENDERING_FAILED && showIndex < processingAdSpaceList.size) {
									if(processingAdSpaceList[showIndex].state == VmaxAdSpace.VmaxAdSpaceState.INITIALIZED) showAd(subVmaxAdSpace)
								}
								break
							}
						} catch (e: Exception) {
							//ignored
						}
						newIndex++
					}
					if (!hasReadySubAdSpace) {
						//No more ready AdSpace found in current Ad break and all the Ad-Spaces are processed for next cue-out
						isSpcAdIterationCompleted = true
						performLookupInSpcAds = false
						if(isBreakInProgress && vmaxAdSpace?.state == VmaxAdSpace.VmaxAdSpaceState.AD_RENDERING_FAILED) showContent()
					}
				} else { //current Ad Break is empty
					// A rendering failure after every batch response: the next ready space is
					// shown if a break is running. If none is ready, the break ends, or outside a
					// break the next cue-out is marked to be skipped.
					if (vmaxAdSpace?.state == VmaxAdSpace.VmaxAdSpaceState.AD_RENDERING_FAILED &&
						adSpaceResponseCount == spcCallSize) {

						var newIndex = readyIndex + 1
						var hasReadySubAdSpace = false
						while (newIndex < processingAdSpaceList.size) {
							try {
								val subVmaxAdSpace = processingAdSpaceList[newIndex]
								if (subVmaxAdSpace.isAdReady) {
									hasReadySubAdSpace = true
									readyIndex = newIndex
									showErrorLog("cachingMediaIfNotCached: $readyIndex")
									subVmaxAdSpace.vmaxAd?.cacheMediaIfNotCached()
									if(isBreakInProgress) showAd(subVmaxAdSpace)
									break
								}
							} catch (e: Exception) {
								//ignored
							}
							newIndex++
						}
						if (!hasReadySubAdSpace) {
							if(isBreakInProgress) {
								if(readyIndex != -1 && readyIndex < processingAdSpaceList.size) {
									showDebugLog("Closing the Ad: $readyIndex")
									processingAdSpaceList[readyIndex].closeAd()
								}
								showContent()
							} else isAllMediaPreparationAttempted = true
						}
					}
					else if(vmaxAdSpace?.state == VmaxAdSpace.VmaxAdSpaceState.AD_RENDERING_FAILED) {
						showContent()
					} else {
						// Any other batch error still counts as a response, so completion is
						// detected even when spaces fail.
						adSpaceResponseCount++
						if(adSpaceResponseCount == spcCallSize) onAllAdSpaceCacheProcessed()
					}
				}

			}

			override fun onAdRefresh(vmaxAdSpace: VmaxAdSpace?) {
			}

			override fun onAdRender(vmaxAdSpace: VmaxAdSpace?) {
				showErrorLog("Developer callback $index ::  onAdRender()")
				showIndex = index

				/* To pause the Ad on background, in case when:
				   > pauseProcessing() is called just before onAdRender() callback
				   > both pauseProcessing() & resumeProcessing() are called multiple times
				*/
				if (processingState == ProcessingState.PAUSED) pauseProcessing()

				// On a normal render, the next ready space after readyIndex is prefetched so
				// onAdClose can show it without waiting.
				if (isBreakInProgress && !isAbortAllBreak) {
					if(performLookupInSpcAds) {
						showDebugLog("readyIndex: $readyIndex ")
						var hasReadySubAdSpace = false
						var newIndex = readyIndex +1
						while (newIndex < processingAdSpaceList.size) {
							val subVmaxAdSpace = processingAdSpaceList[newIndex]
							showDebugLog("newIndex: $newIndex  status: ${subVmaxAdSpace.isAdReady}")
							if (subVmaxAdSpace.isAdReady) {
								hasReadySubAdSpace = true
								readyIndex = newIndex
								showErrorLog("cachingMediaIfNotCached: $readyIndex")
								subVmaxAdSpace.vmaxAd?.cacheMediaIfNotCached()
								break
							}
							newIndex++
						}
						if (!hasReadySubAdSpace) {
							//No more ready AdSpace found in current Ad break and all the Ad-Spaces are processed for next cue-out
							isSpcAdIterationCompleted = true
							performLookupInSpcAds = false
						}
					}
					// Once the batch is used up, REPEAT mode requests one more regular space on
					// every render.
					if(isSpcAdIterationCompleted && recurrence == AdsRecurrence.REPEAT) {
						cacheSingleAdSpace()
					}
				}
				else {
					showDebugLog("Closing the Ad: $showIndex")
					if(showIndex < processingAdSpaceList.size) processingAdSpaceList[showIndex].closeAd()
					showContent()
				}
			}

			override fun onAdClick(vmaxAdSpace: VmaxAdSpace?) {
				showErrorLog("Developer callback $index ::  onAdClick()")
			}

			/**
			 * Closing an ad shows the prefetched readyIndex space while the batch lasts. In REPEAT
			 * mode it then shows the cacheIndex space if that one is ready, and otherwise returns
			 * to content.
			 */
			override fun onAdClose(vmaxAdSpace: VmaxAdSpace?) {
				showErrorLog("Developer callback $index ::  onAdClose()")
				if(!isBreakInProgress || isAbortAllBreak) showContent()
				else {
					when {
						!isSpcAdIterationCompleted && readyIndex < processingAdSpaceList.size -> showAd(processingAdSpaceList[readyIndex])
						recurrence == AdsRecurrence.REPEAT &&
								cacheIndex >= 0 && cacheIndex < processingAdSpaceList.size &&
								processingAdSpaceList[cacheIndex].isAdReady -> showAd(processingAdSpaceList[cacheIndex])
						else -> showContent()
					}
				}
			}
		}
	}

	private fun createProcessingList() {
		// Bumpers are added first, so bumper indexes are 0 to bumper count - 1.
		if(!bumperAdSpaceList.isNullOrEmpty()) processingAdSpaceList.addAll(bumperAdSpaceList!!)
		if(!regularAdSpaceList.isNullOrEmpty()) processingAdSpaceList.addAll(regularAdSpaceList!!)
	}

	/**
	 * Closes every space, empties all lists and unregisters from memory events; process() must run
	 * again before any further ad insertion.
	 */
	private fun doCleanup() {
		processingAdSpaceList.forEach { vmaxAdSpace ->
			vmaxAdSpace.closeAd()
		}
		processingAdSpaceList.clear()
		bumperAdSpaceList?.clear()
		regularAdSpaceList?.clear()
		scteListener = null
		cancelMaxDurationTimerIfStarted()
		VmaxMemoryMonitor.getInstance()!!.unregisterLowMemoryEvent(this)
	}

	/**
	 * Chooses the first ready space in the whole list, bumpers included, as the one to show at the
	 * next cue-out. If prefetching throws, the loop moves on to the next ready space.
	 */
	internal fun onAllAdSpaceCacheProcessed() {
		for (index in processingAdSpaceList.indices) {
			val subVmaxAdSpace = processingAdSpaceList[index]
			if (subVmaxAdSpace.isAdReady) {
				try {
					readyIndex = index
					showErrorLog("cachingMediaIfNotCached: $readyIndex")
					subVmaxAdSpace.vmaxAd?.cacheMediaIfNotCached()
					break
				} catch (e: Exception) {
					//ignored
				}
			}
		}
	}

	/**
	 * Called by the cue-in marker and by the max-duration timer; it does nothing outside a break.
	 */
	private fun onCueInCallback() {
		if(isBreakInProgress) {
			isBreakInProgress = false
			//In case when Ad is still showing on full screen, although break duration is over
			if(showIndex != -1 && showIndex < processingAdSpaceList.size) {
				showDebugLog("Closing the Ad: $showIndex")
				processingAdSpaceList[showIndex].closeAd()
			}
			showContent()
		}
	}

	/**
	 * Paused apps skip the break. Otherwise a break starts when the duration is unknown (<= 0),
	 * when there is no minimum, or when it is long enough. Example: minBreakDuration 15 skips
	 * 12000 ms and accepts 20000 ms. isBreakInProgress is set even when no ad can be shown, so
	 * further cue-outs are ignored until cue-in.
	 */
	private fun onCueOutCallback(elapsedMillis: Long, durationMillis: Long) {
		if (processingState == ProcessingState.PAUSED) {
			showErrorLog("Can't show the ad. App is kept in the background.")
		} else if (!isBreakInProgress) {
			val localMinValidDuration = minBreakDuration
			if (durationMillis <= 0L || localMinValidDuration <= 0 ||
				durationMillis >= localMinValidDuration * 1000) {	//if duration is less than minBreakDuration, then skip the break
				isBreakInProgress = true
				if (isAbortAllBreak) showErrorLog("Skipping this break - Exoplayer Error")
				else if (isAllMediaPreparationAttempted) showErrorLog("Skipping this break - All Media Preparation Failed")
				else if (readyIndex < 0 || readyIndex >= processingAdSpaceList.size) showErrorLog("Skipping this break - No ad is ready to play")
				else {
					showDebugLog("publisher_callback: onStart()")
					vmaxAdsInsertionListener?.onStart(elapsedMillis, durationMillis)
					if (maxBreakDuration != -1) startBreakDurationTimer()
					showAd(processingAdSpaceList[readyIndex])
				}
			}
			else showErrorLog("Skipping this ad break(ad duration is less than minimum ad duration)")
		} else {
			//this may happen in some specific usecase
			showErrorLog("Break already in progress (Multiple cue-out in single break)")
		}
	}

	/**
	 * Clears earlier ad views; the content view becomes INVISIBLE rather than GONE, so it keeps
	 * its layout space.
	 */
	internal fun showAd(show_adSpace: VmaxAdSpace) {
		adContainer!!.removeAllViews()
		adContainer!!.visibility = View.VISIBLE
		contentPlayerView!!.visibility = View.INVISIBLE
		if (customLayoutId != -1) show_adSpace.showAd(adContainer, customLayoutId)
		else show_adSpace.showAd(adContainer)
	}

	/**
	 * Always ends the break and cancels the timer. Per-break state is reset only if an ad was
	 * shown or the process was aborted, so a skipped break sends no new batch. An abort also drops
	 * the listener, so onEnd is not called again.
	 */
	internal fun showContent() {
		// RESET VARIABLES
		isBreakInProgress = false
		cancelMaxDurationTimerIfStarted()
		if(showIndex > -1 || isAbortAllBreak) {
			vmaxAdsInsertionListener?.onEnd()
			if(isAbortAllBreak) vmaxAdsInsertionListener = null
			showIndex = -1
			skipIndexList.clear()
			cacheIndex = -1
			performLookupInSpcAds = true
			isSpcAdIterationCompleted = false
			isAllMediaPreparationAttempted = false
			adSpaceResponseCount = 0
			if(!isAbortAllBreak) cacheAllAdSpaces()
		}

		// SHOW CONTENT
		showDebugLog("Showing Content")
		adContainer!!.visibility = View.INVISIBLE
		contentPlayerView!!.visibility = View.VISIBLE
	}

	private fun startBreakDurationTimer() {
		showErrorLog("Max Break Duration Timer: Started for $maxBreakDuration seconds")
		// Converts seconds to milliseconds; when the timer finishes, it clears itself and then
		// ends the break like a cue-in.
		vmaxMaximumBreakDurationTimer = VmaxMaximumBreakDurationTimer(maxBreakDuration * 1000) {
			showErrorLog("Max Break Duration Timer: Finished")
			vmaxMaximumBreakDurationTimer = null
			onCueInCallback()
		}
		vmaxMaximumBreakDurationTimer!!.start()
	}

	override fun onLowMemory(level: Int?) {
		showErrorLog("VmaxAdsInsertionProcessor :: onLowMemory() - level = $level")
		stopProcessing()
	}

	/**
	 * The PAUSED state is read by onCueOutCallback and onAdRender; the ad itself is paused only
	 * while a break is showing one.
	 */
	override fun pauseProcessing() {
		processingState = ProcessingState.PAUSED
		try {
			vmaxMaximumBreakDurationTimer?.pause()
			if(vmaxMaximumBreakDurationTimer != null) showErrorLog("Max Break Duration Timer: Paused")
			if (showIndex > -1 && showIndex < processingAdSpaceList.size && isBreakInProgress) {
				processingAdSpaceList[showIndex].pauseAd()
			}
		} catch (ignore: Exception) {
			//ignored
		}
	}

	/**
	 * Fields are assigned before validation, so a rejected model still fills processingAdSpaceList
	 * but attaches no listeners and sends no requests. Rejected cases are no regular spaces, a
	 * negative minimum, or a maximum <= 0 that is not -1.
	 */
	override fun process(vmaxAdsInsertionModel: VmaxAdsInsertionModel) {

			contentPlayerView = vmaxAdsInsertionModel.contentPlayerView
			exoPlayer = vmaxAdsInsertionModel.exoPlayer as ExoPlayer
			adContainer = vmaxAdsInsertionModel.adContainer
			customLayoutId = vmaxAdsInsertionModel.customLayoutId
			bumperAdSpaceList = vmaxAdsInsertionModel.bumperAdSpaceList as ArrayList<VmaxAdSpace>
			regularAdSpaceList = vmaxAdsInsertionModel.adspaceList as ArrayList<VmaxAdSpace>
			recurrence = vmaxAdsInsertionModel.recurrence
			minBreakDuration = vmaxAdsInsertionModel.minBreakDuration
			maxBreakDuration = vmaxAdsInsertionModel.maxBreakDuration
			vmaxAdsInsertionListener = vmaxAdsInsertionModel.vmaxAdsInsertionListener
			createProcessingList()

			when {
				regularAdSpaceList!!.isEmpty() -> {
					showErrorLog("Ads Insertion Process not started. No Regular VmaxAdSpace object is passed. Please pass at least one VmaxAdSpace object using addAdSpace() method.")
				}
				minBreakDuration < 0 -> {
					showErrorLog("Ads Insertion Process not started. Minimum break duration should be greater than 0.")
				}
				maxBreakDuration <= 0 && maxBreakDuration != -1 -> {
					showErrorLog("Ads Insertion Process not started. Maximum allowed break duration should be greater than 0.")
				}
				else -> {
					showDebugLog("Ads Insertion Process started.")
					VmaxMemoryMonitor.getInstance()!!.registerForLowMemoryEvent(this)
					attachScteListener()

					// Bumper count, which is the first regular index.
					newStartIndex = if (!bumperAdSpaceList.isNullOrEmpty()) (vmaxAdsInsertionModel.bumperAdSpaceList as ArrayList<VmaxAdSpace>).size else 0

					// Listeners are attached before cacheAllAdSpaces so batch responses reach
					// them; each listener's index equals its space's position.
					var index = 0
					processingAdSpaceList.forEach { vmaxAdSpace ->
						vmaxAdSpace.addAdEventListener(createAdEventListeners(index))
						index++
					}

					cacheAllAdSpaces()
				}
			}

	}

	/**
	 * Mirrors pauseProcessing, resuming the timer and the ad being shown.
	 */
	override fun resumeProcessing() {
		processingState = ProcessingState.IN_PROGRESS
		try {
			vmaxMaximumBreakDurationTimer?.resume()
			if(vmaxMaximumBreakDurationTimer != null) showErrorLog("Max Break Duration Timer: Resumed")
			if (showIndex > -1 && showIndex < processingAdSpaceList.size && isBreakInProgress) {
				processingAdSpaceList[showIndex].resumeAd()
			}
		} catch (e: Exception) {
			//ignored
		}
	}

	/**
	 * Setting the abort flag first makes any later callbacks return to content; after that it
	 * pauses, detaches the cue listener and cleans up, swallowing exceptions.
	 */
	override fun stopProcessing() {
		isAbortAllBreak = true
		if (processingState != ProcessingState.PAUSED) pauseProcessing()
		try {
			if(scteListener != null) vmaxLibrary?.removeSCTE35Listener(scteListener!!)
			doCleanup()
			showDebugLog("Ads Insertion Process Stopped.")
		} catch (ignore: Exception) {
		}
	}
}
