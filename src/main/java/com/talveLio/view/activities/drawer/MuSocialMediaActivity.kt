/*
 * Screen that home's Social Media drawer row starts.
 */
package com.talveLio.view.activities.drawer

import androidx.appcompat.app.AppCompatActivity

class MuSocialMediaActivity : AppCompatActivity()
