/*
 * On each action, refreshes the administrator's mainPanel.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RepaintActionListener implements ActionListener
{
    RepaintActionListener(administrator c)
        {
            admin = c;
        }
        
        public final void actionPerformed(ActionEvent event){
            // Revalidating first lays out any added or removed children, so the repaint that
            // follows draws the updated layout.
            admin.mainPanel.revalidate();
            admin.mainPanel.repaint();
        
                
            }
        private administrator admin;
   
    
    
}
