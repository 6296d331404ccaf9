/*
 * Forwards every action event, unchanged, to the columndetails instance's actinnerpartition
 * method; the listener itself holds only that reference.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PartitionActionListener implements ActionListener
{
            PartitionActionListener(columndetails c)
        {
            owner = c;
        }
        
        public final void actionPerformed(ActionEvent actionEvent){
        owner.actinnerpartition(actionEvent);
        
                
            }
        private columndetails owner;
   
         
}
