package o

import com.alralin.commons.wallets.KycInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.OrderTypeEnum
import com.apollographql.apollo.api.Input

/** The GraphQL wallet of the same name. */
fun toGraphQlWallet(wallet: Wallet): com.alralin.graphql.type.Wallet =
    com.alralin.graphql.type.Wallet.valueOf(wallet.name)

/** The GraphQL KYC input of a user's KYC details; no location is sent. */
fun toGraphQlKycInfo(kycInfo: KycInfo): KYCInfo =
    KYCInfo(Input.absent(), Input.absent(), kycInfo.firstName, kycInfo.lastName, kycInfo.dateOfBirth, kycInfo.pan)

/** The GraphQL order type of the same name. */
fun toGraphQlOrderType(orderType: WalletOrderType): OrderTypeEnum = OrderTypeEnum.valueOf(orderType.name)
