/*
 * Base activity that always reports long key presses as unhandled by returning false.
 */
package activity

import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
