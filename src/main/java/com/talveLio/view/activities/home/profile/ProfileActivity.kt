/*
 * Screen that home's profile toolbar icon starts.
 */
package com.talveLio.view.activities.home.profile

import androidx.appcompat.app.AppCompatActivity

class ProfileActivity : AppCompatActivity()
