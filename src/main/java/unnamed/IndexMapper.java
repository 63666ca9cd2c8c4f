package unnamed;

/**
 * Maps one position index to another.
 */
public interface IndexMapper
{
    /**
     * @param position
     *            Position before mapping.
     * @return position after mapping.
     */
    public int mapPosition(int position);
}
