/*
 * Screen that home's Events tile starts.
 */
package com.talveLio.view.activities.home.events

import androidx.appcompat.app.AppCompatActivity

class EventsActivity : AppCompatActivity()
