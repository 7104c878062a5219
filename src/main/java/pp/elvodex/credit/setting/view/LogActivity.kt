/*
 * Bare activity that only inflates activity_log and has no route annotation or logic of its own.
 */
package pp.elvodex.credit.setting.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sybetro.jmstore.R

class LogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log)
    }


}
