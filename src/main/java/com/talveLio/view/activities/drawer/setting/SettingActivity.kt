/*
 * Screen that home's Settings drawer row starts.
 */
package com.talveLio.view.activities.drawer.setting

import androidx.appcompat.app.AppCompatActivity

class SettingActivity : AppCompatActivity()
