/*
 * An androidplot BarRenderer that also keeps the SignalPanel it was created for.
 */
package unnamed;

import com.androidplot.xy.BarRenderer;
import com.androidplot.xy.XYPlot;

class SignalBarRenderer extends BarRenderer {

	final SignalPanel owner;
    public SignalBarRenderer(SignalPanel parent, XYPlot plot) {
        super(plot);
        owner=parent;
    }
    
    
   
}
