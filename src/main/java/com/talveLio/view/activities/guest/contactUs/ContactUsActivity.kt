/*
 * Screen opened by home's The Torch row, with home_contact_us set.
 */
package com.talveLio.view.activities.guest.contactUs

import androidx.appcompat.app.AppCompatActivity

class ContactUsActivity : AppCompatActivity()
