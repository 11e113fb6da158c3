/*
 * Screen that home's Documents tile starts.
 */
package com.talveLio.view.activities.home.documents

import androidx.appcompat.app.AppCompatActivity

class DocumentActivity : AppCompatActivity()
