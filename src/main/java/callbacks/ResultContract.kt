package callbacks

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import result.ResultData

/** Kind 2 starts the given intent for a result and hands back its code and data as a ResultData. */
class ResultContract(val kind: Int) : ActivityResultContract<Intent, Any>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Any = ResultData(resultCode, intent)
}
