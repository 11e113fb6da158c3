/*
 * Screen that home's News Ticker drawer row starts.
 */
package com.talveLio.view.activities.drawer.newsTicker

import androidx.appcompat.app.AppCompatActivity

class NewsTickerActivity : AppCompatActivity()
