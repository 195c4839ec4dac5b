/*
 * Shows a protocol page chosen by an int "type" extra that jumpTo puts on the intent. Type 1
 * replaces the title text, and any other value keeps the layout's own title.
 */
package com.jalvanor.ai.login.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalvanor.ai.R
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import kotlin.lazy

class ProtocolActivity: AppCompatActivity() {

    /**
     * Read lazily on its first use in onCreate; a missing extra gives 0.
     */
    private val type: Int by lazy {
        intent.getIntExtra("type",0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_protocol)
        setStatusTransAndDarkIcon(Color.WHITE)

        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.setTopPadding(getStatusBarHeight())

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        if(type==1){
            findViewById<TextView>(R.id.tv_title).text = "服务协议"
        }
    }

    companion object{
        /**
         * Starts the page as a plain activity, not for a result; the login screen passes 1 and 0
         * from its two links.
         */
        fun jumpTo(c: Context,type:Int){
            val i =Intent(c,ProtocolActivity::class.java)
            i.putExtra("type",type)
            c.startActivity(i)
        }

    }
}
