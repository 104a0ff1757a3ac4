/*
 * Holds one Component for the process, which getComponent and get both return. Each provide call
 * builds a new presenter from the application's singletons, so those must be set up before the
 * first call.
 */
package o

import app.AppResourceProvider
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory

/** Makes the screens' presenters over the app's services (ServiceFactory and the app's data, set up at the app's start). */
object AppInjector {
    private val component = Component()

    @JvmStatic
    fun getComponent(): Component = component

    @JvmStatic
    fun get(): Component = component

    class Component {
        fun provideMobileVerifyBottomSheetPresenter(): MobileVerifyBottomSheetPresenter =
            MobileVerifyBottomSheetPresenter(
                DreamApplication.getInstance().getFeatureComponent().getLoginFeature(),
                VerificationFeature(DataHolderFactory.getInstance().provider, ServiceFactory.getInstance().serviceProvider),
                AppResourceProvider(DreamApplication.getAppContext())
            )

        /**
         * Both the presenter and its download feature get the application context, not an
         * activity's.
         */
        fun pdfViewerPresenter(): PDFViewerPresenter =
            DreamApplication.getAppContext().let { PDFViewerPresenter(it, DownloadPdfFeature(it)) }
    }
}
