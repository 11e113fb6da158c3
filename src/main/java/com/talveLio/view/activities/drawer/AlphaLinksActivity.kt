/*
 * Screen that home's Alpha Links drawer row starts.
 */
package com.talveLio.view.activities.drawer

import androidx.appcompat.app.AppCompatActivity

class AlphaLinksActivity : AppCompatActivity()
