// Stand-in for androidx.work.Logger under the name tasks/BackgroundTask uses.
package helpers;

import androidx.work.Logger;

public class WorkLogger extends Logger {
}
