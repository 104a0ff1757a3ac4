package o

import com.alralin.nonui.AlraLin
import com.alralin.nonui.DortaRixCardsOps

/**
 * Called before each SDK family's action (reset for UPI, start for wallets, begin for cards, stop
 * for net-banking, prepare for pay-later, getReasonCode for UPI direct accounts, finish for the
 * DortaRix cards): each loads the facade's module of its family, so its operations are set up
 * before the action runs.
 */
object ReasonCode {
    @JvmStatic
    fun reset() {
        AlraLin.getUpi()
    }

    @JvmStatic
    fun start() {
        AlraLin.getWallet()
    }

    @JvmStatic
    fun begin() {
        AlraLin.getCard()
    }

    @JvmStatic
    fun stop() {
        AlraLin.getNetBanking()
    }

    @JvmStatic
    fun prepare() {
        AlraLin.getPayLater()
    }

    @JvmStatic
    fun getReasonCode() {
        AlraLin.getUpiDirect()
    }

    @JvmStatic
    fun finish() {
        DortaRixCardsOps.INSTANCE
    }
}
