/*
 * Makes an androidplot bar formatter use SignalBarRenderer. getRendererClass and
 * getRendererInstance name the same class, and each renderer is built with the owning SignalPanel.
 */
package unnamed;

import com.androidplot.ui.SeriesRenderer;
import com.androidplot.xy.BarFormatter;
import com.androidplot.xy.XYPlot;

class SignalBarFormatter extends BarFormatter {

	final SignalPanel owner;
	public SignalBarFormatter(SignalPanel parent, int fillColor, int borderColor) {
		super(fillColor, borderColor);
		owner=parent;
	}

	
	@Override
	public Class getRendererClass() {
		return SignalBarRenderer.class;
	}

    @Override
    public SeriesRenderer getRendererInstance(XYPlot plot) {
        return new SignalBarRenderer(owner,plot);
    }

	

}
