/*
 * Drives an X5 WebView screen: the presenter builds its WebView and chrome clients with itself as
 * callback, and it forwards page start, finish, progress, title and console events to the View.
 * File requests from the page arrive through chooseFile or chooseFiles. Each stores the page's
 * callback and, once storage and camera permissions are held, opens an action sheet offering
 * gallery, photo, video or cancel. The chosen option starts an activity for result. The host must
 * pass that result to onActivityResult, which hands the URI to whichever callback is pending.
 */
package pp.product.credit.webview.presenter.impl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebViewClient
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.base.BaseActivity
import com.elvodex.middlemodule.utils.ActivityHelper
import com.elvodex.middlemodule.webview.IWebViewCallback
import com.elvodex.middlemodule.webview.IX5WebChromeCallBack
import com.elvodex.middlemodule.widget.panel.ActionSheetPanel
import pp.product.credit.webview.BaseX5WebChromeClient
import pp.product.credit.webview.BaseX5WebViewClient
import pp.product.credit.webview.presenter.IX5WebViewPresenter
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class X5WebViewPresenter(val view: IX5WebViewPresenter.View) : IWebViewCallback,
    IX5WebChromeCallBack, IX5WebViewPresenter {

    override val webViewClient: WebViewClient
    /**
     * Built on first access and handed this presenter, so chrome events return to the callback
     * overrides below.
     */
    override val chromeClient: BaseX5WebChromeClient by lazy {
        BaseX5WebChromeClient(this)
    }
    /**
     * Keeps showLoading to one call per page load, because only onPageFinished resets it.
     */
    private var loadingStarted = false

    /**
     * Pending answer for a single-file request; it is set by chooseFile and nulled once it is
     * answered.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Pending answer for a multi-file request; it is set by chooseFiles and nulled once it is
     * answered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var actionSheet: ActionSheetPanel? = null
    /**
     * Set when the photo option is chosen, because the capture branch of onActivityResult reads
     * this URI instead of the result Intent.
     */
    private var cameraImageUri: Uri? = null

    companion object {
        /**
         * These request codes select the branches of onActivityResult.
         */
        const val captureImageRequestCode = 101
        const val pickImageRequestCode = 102
        const val captureVideoRequestCode = 103
    }

    /**
     * hasPermissions needs all three of these before the panel can open.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    init {
        webViewClient = BaseX5WebViewClient(this)
    }

    override fun onLoadingStarted() {
        if (loadingStarted) return

        loadingStarted = true
        view.showLoading()
    }

    override fun onPageStarted(url: String) {

        view.showUrl(url)
    }

    override fun onPageFinished(url: String) {

        loadingStarted = false
        view.onPageFinished(url)
        view.hideLoading()
    }

    /**
     * At 100 or more the loader is hidden, values up to 10 are dropped and the rest are shown. For
     * example, 5 does nothing and 60 calls setLoadProgress(60).
     */
    override fun reportProgress(newProgress: Int) {
        if (newProgress >= 100) {
            view.hideLoading()
        } else {
            if (newProgress <= 10) return
            view.setLoadProgress(newProgress)
        }
    }

    override fun showTitle(title: String) {
        view.setTitle2(title)
    }

    override fun onHideCustomView() {
        view.onHideCustomView()
    }

    override fun chooseFile(uploadMsg: ValueCallback<Uri>, acceptType: String) {
        uploadMessage = uploadMsg
        showPickerPanel(acceptType)
    }

    override fun showConsoleMessage(consoleMessage: ConsoleMessage) {
        view.onConsoleMessage(consoleMessage)
    }

    override fun chooseFiles(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) {
        this.filePathCallback = filePathCallback
        val acceptType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) fileChooserParams.acceptTypes else null
        showPickerPanel(
            if (acceptType != null && acceptType.isNotEmpty()) {
                acceptType[0]
            } else {
                ""
            }
        )
    }

    private fun showPickerPanel(acceptType: String) {
        // A repeated quick request answers the pending callback with null instead of opening a
        // second panel.
        if (!DoubleClickUtil.getInstance().isSingleClick) {
            clearCallbacks()
            return
        }

        if (view.getContext() == null) {
            clearCallbacks()
            return
        }

        // The casts below need a BaseActivity, for EasyPermissions and for startActivityForResult.
        if (view.getContext() !is BaseActivity) {
            clearCallbacks()
            return
        }

        // Without all three permissions, the pending callbacks are cancelled, the permission
        // request is made and no panel is shown this time.
        if (EasyPermissions.hasPermissions(view.getContext() as BaseActivity, *permissions)) {
            setupPanel(acceptType)
            // setupPanel has just created actionSheet if it was null, so the non-null assertion
            // holds.
            actionSheet!!.showPanel()
        } else {
            clearCallbacks()
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    view.getContext() as BaseActivity,
                    4369,
                    *permissions
                ).setShouldShowRationaleDialog(false).build()
            )
        }
    }

    private fun setupPanel(acceptType: String) {
        // One panel is reused across requests, and its listener is replaced each time so it acts
        // on the current request.
        if (actionSheet == null) {
            actionSheet = ActionSheetPanel(view.getContext())
        }

        if (actionSheet!!.isShowing) {
            actionSheet!!.hidePanel()
        }

        actionSheet!!.setOnClickListen(object : ActionSheetPanel.OnClickListen {
            override fun onClick(view: View?, tag: Int) {
                // Tag 1 opens the gallery, 2 takes a photo, 3 records video and 4 cancels. Any
                // other tag only hides the panel.
                when (tag) {
                    1 -> {
                        val intent =
                            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        (this@X5WebViewPresenter.view.getContext() as Activity).startActivityForResult(
                            intent,
                            pickImageRequestCode
                        )
                    }
                    2 -> {
                        cameraImageUri = ActivityHelper.capturePhoto(
                            this@X5WebViewPresenter.view.getContext() as Activity,
                            captureImageRequestCode
                        )
                    }
                    3 -> {
                        val intent = Intent("android.media.action.VIDEO_CAPTURE")
                        // A quality extra of 1 requests high-quality video.
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                        (this@X5WebViewPresenter.view.getContext() as Activity).startActivityForResult(
                            intent,
                            captureVideoRequestCode
                        )
                    }
                    4 -> clearCallbacks()
                }

                actionSheet!!.hidePanel()
            }
        })

        if (!TextUtils.isEmpty(acceptType) && acceptType.contains("video")) {
            actionSheet!!.setType(3)
        } else {
            actionSheet!!.setType(1)
        }
    }

    /**
     * Answers each pending callback with null and drops it, so a later result finds nothing to
     * deliver.
     */
    private fun clearCallbacks() {
        uploadMessage?.onReceiveValue(null)
        uploadMessage = null

        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed activity answers the page with null.
        if (resultCode != Activity.RESULT_OK) {
            clearCallbacks()
            return
        }

        // With nothing pending there is no one to deliver to.
        if (filePathCallback == null && uploadMessage == null) {
            clearCallbacks()
            return
        }

        // The photo result is taken from the stored cameraImageUri, and data is not read.
        if (requestCode == captureImageRequestCode) {
            if (cameraImageUri != null) {
                deliverUri(cameraImageUri!!)
            }

            return
        }
        if (data != null) {
            if (requestCode == pickImageRequestCode) {
                deliverUri(data.data)
            }

            if (requestCode == captureVideoRequestCode) {
                // For video, a multi-file callback receives an array of zero or one URI, and a
                // single-file callback receives the URI, which may be null.
                val uri = if (resultCode == Activity.RESULT_OK) {
                    data.data
                } else null

                // Here filePathCallback is checked first, while deliverUri checks uploadMessage
                // first.
                if (filePathCallback != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (uri == null) {
                            filePathCallback?.onReceiveValue(arrayOf())
                        } else {
                            filePathCallback?.onReceiveValue(arrayOf(uri))
                        }
                    } else {
                        filePathCallback?.onReceiveValue(arrayOf())
                    }

                    filePathCallback = null
                } else if (uploadMessage != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        uploadMessage?.onReceiveValue(uri)
                    } else {
                        uploadMessage?.onReceiveValue(Uri.EMPTY)
                    }

                    uploadMessage = null
                }
            }
        }
    }

    /**
     * A null URI is ignored. Otherwise exactly one pending callback is answered and cleared, with
     * uploadMessage taking precedence.
     */
    private fun deliverUri(uri: Uri?) {
        if (uri == null) return

        if (uploadMessage != null) {
            uploadMessage?.onReceiveValue(uri)
            uploadMessage = null
        } else if (filePathCallback != null) {
            filePathCallback?.onReceiveValue(arrayOf(uri))
            filePathCallback = null
        }
    }
}
