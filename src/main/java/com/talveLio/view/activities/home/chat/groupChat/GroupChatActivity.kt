/*
 * Screen that home's Group Chat tile starts.
 */
package com.talveLio.view.activities.home.chat.groupChat

import androidx.appcompat.app.AppCompatActivity

class GroupChatActivity : AppCompatActivity()
