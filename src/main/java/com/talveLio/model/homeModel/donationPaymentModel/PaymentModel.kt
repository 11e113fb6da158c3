/*
 * A payment option's name and link, as Gson reads it.
 */
package com.talveLio.model.homeModel.donationPaymentModel

class PaymentModel {
    var name: String? = null
    var link: String? = null
}
