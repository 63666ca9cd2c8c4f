package unnamed;

import com.androidplot.Plot;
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
	public SeriesRenderer getRendererInstance(Plot plot) {
		// Widening to Plot is routed to the XYPlot overload, so a plot that is not an XYPlot
		// throws ClassCastException here.
		return getRendererInstance((XYPlot) plot);
	}

    @Override
    public SeriesRenderer getRendererInstance(XYPlot plot) {
        // Each call builds a fresh renderer tied to the owning panel.
        return new SignalBarRenderer(owner,plot);
    }

	

}
