/*
 * Screen that home's chat toolbar icon starts.
 */
package com.talveLio.view.activities.home.chat.oneToOne

import androidx.appcompat.app.AppCompatActivity

class RecentChatActivity : AppCompatActivity()
