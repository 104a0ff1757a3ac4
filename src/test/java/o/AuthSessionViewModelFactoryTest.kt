/*
 * Confirms that AuthSessionViewModelFactory builds AuthSessionViewModel over the repository it is
 * given and refuses any other view model class. The stub repository reports granted consent in its
 * config, and its network calls throw because neither test reaches them. Going through
 * ViewModelProvider shows that the view model reads consent from that config, while a direct
 * create for another class throws IllegalArgumentException.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthSessionViewModelFactoryTest {
    private val repository = object : AuthSessionRepository {
        override val config = ProviderRepository.Config(consentGranted = true)
        override suspend fun getSession(sessionId: String): ApiResult<SessionCheckResponse> = throw UnsupportedOperationException()
        override suspend fun getConsent(sessionId: String?, webView: Boolean): ApiResult<Any> = throw UnsupportedOperationException()
    }

    class OtherViewModel : ViewModel()

    @Test
    fun providerBuildsTheSessionViewModelOverTheRepository() {
        val viewModel = ViewModelProvider(ViewModelStore(), AuthSessionViewModelFactory(repository))
            .get(AuthSessionViewModel::class.java)
        assertTrue(viewModel.isConsentGranted)
    }

    @Test(expected = IllegalArgumentException::class)
    fun otherViewModelsAreRefused() {
        AuthSessionViewModelFactory(repository).create(OtherViewModel::class.java)
    }
}
