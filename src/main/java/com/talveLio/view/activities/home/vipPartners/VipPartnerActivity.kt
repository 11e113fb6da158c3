/*
 * An activity that adds no members or overrides to AppCompatActivity.
 */
package com.talveLio.view.activities.home.vipPartners

import androidx.appcompat.app.AppCompatActivity

class VipPartnerActivity : AppCompatActivity()
