/*
 * Reuses the list row's layout as the whole screen.
 */
package com.talveLio.view.activities.drawer.messageAlert

import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talveLio.R
import com.talveLio.controller.utils.Utils
import com.talveLio.model.homeModel.messageModel.MessageAlertModel

/*One message alert, read under "model": the same fields as its row in the list, with its text*/
class MessageAlertDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.list_item_message_alert)
        // Without the model extra the layout stays unfilled.
        val mModel = intent.getParcelableExtra<MessageAlertModel>("model") ?: return
        // The name is rendered as HTML, while the message is set as plain text.
        findViewById<TextView>(R.id.mText).text = Html.fromHtml(mModel.name)
        findViewById<TextView>(R.id.mMessageDetailText).text = mModel.message
        // toString turns a null createdAt into the text null, which fails parsing, so the date and
        // time both show empty.
        findViewById<TextView>(R.id.mDateText).text = Utils.convertDateTime(mModel.createdAt.toString())
        findViewById<TextView>(R.id.mTimeText).text = Utils.getTime(mModel.createdAt.toString())
    }
}
