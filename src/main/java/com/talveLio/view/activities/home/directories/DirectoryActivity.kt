/*
 * Screen that home's Directory tile starts.
 */
package com.talveLio.view.activities.home.directories

import androidx.appcompat.app.AppCompatActivity

class DirectoryActivity : AppCompatActivity()
