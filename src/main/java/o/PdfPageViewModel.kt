package o

import androidx.databinding.ObservableBoolean

/** The PDF viewer's page: whether the download's loader shows. */
class PdfPageViewModel {
    val showDownloadLoader = ObservableBoolean(false)
}
