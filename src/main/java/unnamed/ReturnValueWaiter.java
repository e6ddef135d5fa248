/*
 * Polls a BleService every 5 ms and stops when it has a non-empty returnValue, when it reports
 * readOver, or when timeoutMs passes. It then returns whatever returnValue holds, which may be
 * null or empty.
 */
package unnamed;

import com.fenrivex.blelib.BleService;

import java.util.concurrent.Callable;

final public class ReturnValueWaiter implements Callable{
    final BleService service;
    final int timeoutMs;

    public ReturnValueWaiter(BleService service, int timeoutMs) {
        this.service = service;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public Object call() throws Exception {
        long markTime = System.currentTimeMillis();
        while (System.currentTimeMillis() - markTime < this.timeoutMs) { //超时计时
            if (this.service.returnValue != null && this.service.returnValue.length() > 0) { //如果不为空
                break;
            }
            // On readOver, the collected parts are appended in list order onto the current
            // returnValue, and polling stops.
            if (this.service.readOver) {
                for (int i = 0; i < this.service.returnValues.size(); i++) {
                    this.service.returnValue = this.service.returnValue + (String) this.service.returnValues.get(i);
                }
                break;
            }
            Thread.sleep(5);
        }
        return this.service.returnValue;
    }
}
